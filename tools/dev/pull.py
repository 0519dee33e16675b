# Developer aid, not run by the build: compiles (kotlinc without kapt) and takes off left-out.txt the files that declare the unresolved names. usage: pull.py [ROUNDS] [NAME_NOT_TO_PULL ...]
import json,re,subprocess,sys,collections
idx=json.load(open('target/dev/index.json'))
LO='left-out.txt'
maxit=int(sys.argv[1]) if len(sys.argv)>1 else 5
skip=set(sys.argv[2:])  # names not to auto-pull
for it in range(maxit):
    r=subprocess.run('mvn -B -o initialize kotlin:compile@compile',shell=True,capture_output=True,text=True)
    log=r.stdout+r.stderr
    open('target/dev/last.log','w').write(log)
    errs=[l for l in log.splitlines() if l.startswith('[ERROR] /') or l.startswith('e: ')]
    errs=list(dict.fromkeys(errs))
    if 'BUILD SUCCESS' in log:
        print('BUILD SUCCESS'); break
    left=[l.strip() for l in open(LO)]
    lefts=set(left)
    names=collections.Counter()
    for e in errs:
        for n in re.findall(r"Unresolved reference '?([A-Za-z_][A-Za-z0-9_]*)'?",e): names[n]+=1
    for n in re.findall(r"symbol:\s+(?:class|variable|method)\s+([A-Za-z_][A-Za-z0-9_]*)",log): names[n]+=1
    add=set()
    for n in names:
        if n in skip: continue
        for f in idx.get(n,[]):
            if f in lefts: add.add(f)
    # avoid .2 duplicates
    add={f for f in add if not re.search(r'\.\d\.(kt|java)$',f)}
    print(f'iter {it}: {len(errs)} errors, pulling {len(add)} files: {sorted(add)[:30]}')
    if not add:
        break
    open(LO,'w').write(''.join(l+'\n' for l in left if l not in add))
print('\n'.join(e[:300] for e in errs[:200] if '[ERROR] /' in e))
print("UNRESOLVED not found:", sorted(n for n in names if not any(f for f in idx.get(n,[])))) if "names" in dir() else None
